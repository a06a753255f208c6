/*
 * Fills a grid of font choices labelled Default, Font 1, Font 2 and so on, one cell per entry in
 * the font list, and highlights the saved choice. Tapping a cell applies that font to the four
 * preview views in the font fragment's binding and sets the static MyTextView.fontFamily. It also
 * saves the index and asset name under position and fontName, then redraws the grid. An
 * interstitial ad is shown on the fourth tap, then on every third tap after that.
 */
package com.ixlalin.notepad.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixlalin.notepad.MyTextView;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.appUtils.AdsManager;
import com.ixlalin.notepad.databinding.FragmentNoteFontBinding;
import com.ixlalin.notepad.model.Font;

import java.util.ArrayList;

public class FontsAdapter extends BaseAdapter {
    private SharedPreferences preferences;
    private Context context;

    private ArrayList<com.ixlalin.notepad.model.Font> FontnameArrayList;
    private FragmentNoteFontBinding binding;
    /**
     * Taps since the last ad: taps 1 to 3 raise it to 3, tap 4 sees 3 > 2, shows the ad and leaves
     * it at 1, so tap 7 is the next ad.
     */
    private int adCounter = 0;
    public FontsAdapter(Context context, FragmentNoteFontBinding binding, ArrayList<Font> FontnameArrayList) {
        this.context = context;
        this.FontnameArrayList = FontnameArrayList;
        preferences = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        this.binding = binding;
    }

    @Override
    public int getCount() {
        return FontnameArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item objects are handed out; a tap finds its font in FontnameArrayList through the
        // index stored in the card's tag.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.fonts_grid_layout, null);
            holder.setFontButton(convertView.findViewById(R.id.font));
            holder.setCardView(convertView.findViewById(R.id.card));

            // Runs only when a new cell is inflated, re-applying the saved font from the fonts
            // asset folder, default aroboto_regular.ttf, to the previews.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + preferences.getString("fontName", "aroboto_regular.ttf"));
            binding.titleDummy.setTypeface(typeface);
            binding.itemTitle.setTypeface(typeface);
            binding.contentDummy.setTypeface(typeface);
            binding.itemContent.setTypeface(typeface);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Position 0 is labelled "Default". Others are numbered by index, so position 3 reads
        // "Font 3". Set on every bind, so a recycled cell shows its new position's label.
        if (position == 0) {
            holder.getFontButton().setText("Default");
        } else holder.getFontButton().setText("Font " + position);
        // Read on every bind, so after a tap and notifyDataSetChanged the highlight follows the
        // newly saved index.
        final int index = preferences.getInt("position", 0);
        if (position == index) {
            holder.getCardView().setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.getFontButton().setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.getCardView().setCardBackgroundColor(context.getResources().getColor(R.color.white_black));
            holder.getFontButton().setBackgroundColor(context.getResources().getColor(R.color.white_black));
            holder.getFontButton().setTextColor(context.getResources().getColor(R.color.black_white));
        }
        // The tag carries the position to itemCheckChanged, and a recycled card gets its new
        // position here.
        holder.getCardView().setTag(position);
        holder.getCardView().setOnClickListener(view -> itemCheckChanged(view));

        return convertView;
    }

    private void itemCheckChanged(View v) {
        if(adCounter > 2) {
            AdsManager.getInstance(context, binding.getF().getActivity()).showInterstitial();
            adCounter = 0;
        }
        adCounter++;

        int selectedIndex = (int) v.getTag();
        // Relies on grid position matching list index, which holds because getCount makes one cell
        // per list entry.
        MyTextView.fontFamily = FontnameArrayList.get(selectedIndex).name;
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + FontnameArrayList.get(selectedIndex).name);
        binding.titleDummy.setTypeface(typeface);
        binding.itemTitle.setTypeface(typeface);
        binding.contentDummy.setTypeface(typeface);
        binding.itemContent.setTypeface(typeface);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("position", selectedIndex);
        editor.putString("fontName", FontnameArrayList.get(selectedIndex).name);
        editor.apply();
        // Rebinds every cell so the highlight moves to the tapped one.
        notifyDataSetChanged();
    }

    /**
     * Stored in each cell's tag on inflation, so a recycled cell skips findViewById.
     */
    public class ViewHolder {
        private TextView fontButton;

        private CardView cardView;

        private ViewHolder() {
        }

        public TextView getFontButton() {
            return fontButton;
        }

        public TextView setFontButton(TextView fontButton) {
            this.fontButton = fontButton;
            return fontButton;
        }

        public CardView getCardView() {
            return cardView;
        }

        public CardView setCardView(CardView cardView) {
            this.cardView = cardView;
            return cardView;
        }
    }
}
