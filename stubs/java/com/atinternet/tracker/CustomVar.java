// Stand-in for the AT Internet SDK's CustomVar (com.atinternet:Tracker is not served): one custom variable of a screen.
package com.atinternet.tracker;

public final class CustomVar {
    public enum CustomVarType {
        App
    }

    final int index;
    final String value;
    final CustomVarType type;

    CustomVar(int index, String value, CustomVarType type) {
        this.index = index;
        this.value = value;
        this.type = type;
    }
}
