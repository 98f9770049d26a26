// Stand-in for Pangle SDK: the dislike dialog of an app-open ad, listing the ad's filter words.
package com.bytedance.sdk.openadsdk.component.view;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;

import app.dislike.ui.DislikeButtonListener;
import app.dislike.ui.DislikeCloseListener;
import app.dislike.ui.DislikeFilterItemListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TTAppOpenAdDislikeDialog extends FrameLayout {
    public final List<FilterWord> words = new ArrayList<>();
    public O000000o_2 listener;
    public final ListView listView;
    public final TextView closeView;
    public final TextView dislikeView;

    public interface O000000o_2 {
        void a(View view);

        void O000000o(View view);

        void O00000Oo(View view);

        void O000000o(int position, FilterWord word);
    }

    public TTAppOpenAdDislikeDialog(Context context, List<FilterWord> filterWords) {
        super(context);
        if (filterWords != null) words.addAll(filterWords);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        closeView = new TextView(context);
        closeView.setText("\u00d7");
        closeView.setOnClickListener(new DislikeCloseListener(this));
        column.addView(closeView);
        listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, words));
        listView.setOnItemClickListener(new DislikeFilterItemListener(this));
        column.addView(listView);
        dislikeView = new TextView(context);
        dislikeView.setText("Not interested");
        dislikeView.setOnClickListener(new DislikeButtonListener(this));
        column.addView(dislikeView);
        addView(column);
        setVisibility(View.GONE);
    }

    public void setCallback(O000000o_2 callback) {
        this.listener = callback;
    }

    public void O000000o() {
        setVisibility(View.VISIBLE);
        if (listener != null) listener.O000000o(this);
    }

    // hides the dialog
    public void O00000Oo() {
        setVisibility(View.GONE);
        if (listener != null) listener.a(this);
    }

    // hides the dialog after the dislike button
    public static void O000000o(TTAppOpenAdDislikeDialog dialog) {
        dialog.setVisibility(View.GONE);
    }

    // shows the second-level options of a word
    public static void O000000o(TTAppOpenAdDislikeDialog dialog, FilterWord word) {
        dialog.listView.setAdapter(new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_list_item_1, word.getOptions()));
    }

    public static O000000o_2 O00000Oo(TTAppOpenAdDislikeDialog dialog) {
        return dialog.listener;
    }

    public static TTAppOpenAdDislikeDialog O00000o0(TTAppOpenAdDislikeDialog dialog) {
        return dialog;
    }

    public List<FilterWord> O000O0oo() {
        return words;
    }
}
