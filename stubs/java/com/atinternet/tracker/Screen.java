// Stand-in for the AT Internet SDK's Screen (com.atinternet:Tracker is not served): a page hit with its name,
// chapters, level 2, custom variables, campaign and internal search; sendView() keeps it in its Tracker.
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Screen {
    /** The custom variables of this screen. */
    public final class CustomVarList {
        public CustomVar add(int index, String value, CustomVar.CustomVarType type) {
            CustomVar customVar = new CustomVar(index, value, type);
            customVars.add(customVar);
            return customVar;
        }

        public void removeAll() {
            customVars.clear();
        }
    }

    private final Tracker tracker;
    private final List<CustomVar> customVars = new ArrayList<>();
    private String name = "";
    private String chapter1;
    private String chapter2;
    private String chapter3;
    private int level2 = -1;
    private String campaign;
    private String searchKeyword;
    private int searchResultPosition;

    Screen(Tracker tracker) {
        this.tracker = tracker;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChapter1() {
        return chapter1;
    }

    public void setChapter1(String chapter1) {
        this.chapter1 = chapter1;
    }

    public String getChapter2() {
        return chapter2;
    }

    public void setChapter2(String chapter2) {
        this.chapter2 = chapter2;
    }

    public String getChapter3() {
        return chapter3;
    }

    public void setChapter3(String chapter3) {
        this.chapter3 = chapter3;
    }

    /** The screen's level 2, or -1 while unset, when the tracker context's level 2 applies. */
    public int getLevel2() {
        return level2;
    }

    public void setLevel2(int level2) {
        this.level2 = level2;
    }

    public CustomVarList CustomVars() {
        return new CustomVarList();
    }

    public void Campaign(String campaign) {
        this.campaign = campaign;
    }

    public void InternalSearch(String keyword, int resultPosition) {
        this.searchKeyword = keyword;
        this.searchResultPosition = resultPosition;
    }

    /** Keeps this screen's current values as one page hit of its tracker. */
    public void sendView() {
        Map<String, Object> hit = new LinkedHashMap<>();
        hit.put("type", "screen");
        hit.put("name", name);
        hit.put("chapter1", chapter1);
        hit.put("chapter2", chapter2);
        hit.put("chapter3", chapter3);
        hit.put("level2", level2 != -1 ? level2 : tracker.Context().getLevel2());
        Map<Integer, String> vars = new TreeMap<>();
        for (CustomVar customVar : customVars) {
            vars.put(customVar.index, customVar.value);
        }
        hit.put("customVars", vars);
        if (campaign != null) {
            hit.put("campaign", campaign);
        }
        if (searchKeyword != null) {
            hit.put("searchKeyword", searchKeyword);
            hit.put("searchResultPosition", searchResultPosition);
        }
        tracker.keep(hit);
    }
}
