// Stand-in for Pangle SDK: the reward video's dislike panel (reasons, second-level options); its clicks go to the project's own listeners.
package com.bytedance.sdk.openadsdk.component.reward.view;

import adsdk.core.internal.component.reward.widget.view.RewardDislikeCloseClickListener;
import adsdk.core.internal.component.reward.widget.view.RewardDislikeConfirmClickListener;
import adsdk.core.internal.component.reward.widget.view.RewardDislikeFilterClickListener;
import adsdk.core.internal.component.reward.widget.view.RewardDislikeItemClickListener;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.ArrayList;
import java.util.List;

public class RewardDislikeDialog extends LinearLayout {
    public final ListView reasonList;
    public final ListView optionList;
    public final Button confirmButton;
    public final Button closeButton;
    public final Words words;
    public O000000o_2 listener;

    public RewardDislikeDialog(Context context, List<FilterWord> filterWords) {
        super(context);
        setOrientation(VERTICAL);
        setVisibility(View.GONE);
        // an opaque panel over the page: its reasons read clear of the top bar, and no tap goes through to the ad
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        words = new Words(filterWords);
        reasonList = new ListView(context);
        reasonList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, words.words));
        reasonList.setOnItemClickListener(new RewardDislikeItemClickListener(this));
        optionList = new ListView(context);
        optionList.setVisibility(View.GONE);
        optionList.setOnItemClickListener(new RewardDislikeFilterClickListener(this));
        confirmButton = new Button(context);
        confirmButton.setText("Submit");
        confirmButton.setOnClickListener(new RewardDislikeConfirmClickListener(this));
        closeButton = new Button(context);
        closeButton.setText("Cancel");
        closeButton.setOnClickListener(new RewardDislikeCloseClickListener(this));
        addView(reasonList);
        addView(optionList);
        addView(confirmButton);
        addView(closeButton);
    }

    public void setCallback(O000000o_2 listener) {
        this.listener = listener;
    }

    public void show() {
        setVisibility(View.VISIBLE);
        if (listener != null) listener.a(this);
    }

    // dismiss
    public void O00000Oo() {
        setVisibility(View.GONE);
        optionList.setVisibility(View.GONE);
        reasonList.setVisibility(View.VISIBLE);
        if (listener != null) listener.O000000o(this);
    }

    // submit: back to the first-level reasons
    public static void O000000o(RewardDislikeDialog dialog) {
        dialog.optionList.setVisibility(View.GONE);
        dialog.reasonList.setVisibility(View.VISIBLE);
    }

    // a reason with options: show its options
    public static void O000000o(RewardDislikeDialog dialog, FilterWord word) {
        dialog.optionList.setAdapter(new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_list_item_1, word.getOptions()));
        dialog.reasonList.setVisibility(View.GONE);
        dialog.optionList.setVisibility(View.VISIBLE);
    }

    public static O000000o_2 O00000Oo(RewardDislikeDialog dialog) {
        return dialog.listener;
    }

    public static Words O00000o0(RewardDislikeDialog dialog) {
        return dialog.words;
    }

    public static class Words {
        public final List<FilterWord> words;

        public Words(List<FilterWord> words) {
            this.words = words == null ? new ArrayList<FilterWord>() : words;
        }

        public List<FilterWord> O000O0oo() {
            return words;
        }
    }

    public interface O000000o_2 {
        // shown
        void a(View view);

        // dismissed
        void O000000o(View view);

        // submitted
        void O00000Oo(View view);

        void O000000o(int position, FilterWord word);
    }
}
