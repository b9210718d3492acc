/*
 * inflate takes only the context from parent, so root and attach alone decide where the new view
 * goes; newBuilder starts a StringBuilder holding text.
 */
package common.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers the adapters share for their rows.
 */
public class ViewUtils {

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
