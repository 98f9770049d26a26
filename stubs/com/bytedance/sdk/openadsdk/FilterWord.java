// Stand-in for Pangle SDK: one dislike reason, possibly with second-level options.
package com.bytedance.sdk.openadsdk;

import java.util.ArrayList;
import java.util.List;

public class FilterWord {
    public String id;
    public String name;
    public boolean isSelected;
    public List<FilterWord> options;

    public FilterWord() {
    }

    public FilterWord(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public boolean getIsSelected() { return isSelected; }
    public void setIsSelected(boolean selected) { this.isSelected = selected; }
    public List<FilterWord> getOptions() { return options; }

    public void addOption(FilterWord word) {
        if (options == null) options = new ArrayList<>();
        options.add(word);
    }

    public boolean hasSecondOptions() {
        return options != null && !options.isEmpty();
    }

    @Override
    public String toString() {
        return name;
    }
}
