/*
 * Ties a switch to the suggestion form: checking it shows the email field and the info layout, and
 * unchecking hides both with GONE, so they take no space in the layout.
 */
package notepad.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.ixlalin.notepad.fragments.SuggestionFragment;

public final class SuggestionVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final SuggestionFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.fragment.binding.email.setVisibility(View.VISIBLE);
            this.fragment.binding.infoLayout.setVisibility(View.VISIBLE);
            // Returns early so that the hide calls below run only when the switch is unchecked.
            return;
        }
        this.fragment.binding.email.setVisibility(View.GONE);
        this.fragment.binding.infoLayout.setVisibility(View.GONE);
    }

    public SuggestionVisibilityListener(SuggestionFragment fragment) {
        this.fragment = fragment;
    }
}
