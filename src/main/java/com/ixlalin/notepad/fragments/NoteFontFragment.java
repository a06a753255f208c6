/*
 * Lists every file name in the app's "fonts" asset folder, wraps each as a Font with only its name
 * set, and hands that list together with the whole view binding to a FontsAdapter that fills the
 * grid. The binding is created once and kept, so later calls of onCreateView reuse the same views.
 */
package com.ixlalin.notepad.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ixlalin.notepad.R;
import com.ixlalin.notepad.adapter.FontsAdapter;
import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.databinding.FragmentNoteFontBinding;
import com.ixlalin.notepad.model.Font;

import java.io.IOException;
import java.util.ArrayList;

public class NoteFontFragment extends Fragment {

    private FragmentNoteFontBinding binding;


    public static NoteFontFragment newInstance() {
        return new NoteFontFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate only on first creation; a returning fragment reuses the existing binding and
        // root view.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_note_font, container, false);
        }

        NotesHelper.setTitle("Note Font");
        binding.itemTitle.getPaint().setFakeBoldText(true);
        binding.titleDummy.getPaint().setFakeBoldText(true);

        SetUpGridViewForFont();
        binding.setF(this);
        return binding.getRoot();
    }

    private void SetUpGridViewForFont() {
        // Without an activity there is no context for assets or toasts, so the grid is left
        // without an adapter.
        if (getActivity() == null) return;
        try {
            String fontfiles[] = getActivity().getApplicationContext().getAssets().list("fonts");
            ArrayList<Font> fonts = new ArrayList<>();
            Font f;
            // A null listing shows a toast and leaves the grid without an adapter; an empty folder
            // instead yields an adapter with no items.
            if (fontfiles == null) {
                Toast.makeText(getActivity(), "Fonts not found", Toast.LENGTH_SHORT).show();
            } else {
                for (String fontfile : fontfiles) {
                    f = new Font();
                    f.name = fontfile;
                    fonts.add(f);
                }
                // The adapter receives the entire binding, not only the grid view.
                FontsAdapter fontsAdapter = new FontsAdapter(getActivity(), binding, fonts);
                binding.gridView.setAdapter(fontsAdapter);
            }
        } catch (IOException e) {
            // Concatenating with an empty string keeps the toast working when the exception
            // message is null, in which case it shows "null".
            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
