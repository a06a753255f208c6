/*
 * Shows the instructions screen: it inflates fragment_instruction with data binding and sets the
 * screen title to "Instructions". Unlike FavouriteNotes, it inflates a new binding on every view
 * creation.
 */
package com.ixlalin.notepad.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ixlalin.notepad.R;
import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.databinding.FragmentInstructionBinding;

public class InstructionFragment extends Fragment {

    public InstructionFragment() {
        // Required empty public constructor
    }

    public static InstructionFragment newInstance() {
        return new InstructionFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentInstructionBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_instruction, container, false);
        NotesHelper.setTitle("Instructions");
        // Hands this fragment to the layout's binding variable named me.
        binding.setMe(this);
        return binding.getRoot();
    }
}
