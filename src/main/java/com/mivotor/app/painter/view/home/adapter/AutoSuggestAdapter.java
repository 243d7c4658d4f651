/*
 * Supplies autocomplete suggestions for a text field: getView shows each string in a row, and
 * nameFilter narrows the shown list to the entries that contain the typed text. tempItems is a
 * copy of the full list taken at construction. Each filter pass therefore searches every original
 * entry, even after publishResults has cleared and refilled the adapter's own list, which getView
 * reads through items.
 */
package com.mivotor.app.painter.view.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AutoSuggestAdapter extends ArrayAdapter {

    private Context context;
    private int resource;
    /**
     * items is the same list handed to ArrayAdapter, so clear() and add() change it. tempItems is
     * a separate copy used only as the search source.
     */
    private List<String> items, tempItems;

    public AutoSuggestAdapter(Context context, int resource, List<String> items) {
        super(context, resource, 0, items);
        this.context = context;
        this.resource = resource;
        this.items = items;
        this.tempItems = new ArrayList<>(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(resource, parent, false);
        }

        String typeface = items.get(position);
        // The text is set only when the inflated row root is itself a TextView; other layouts are
        // returned unchanged.
        if (typeface != null && convertView instanceof TextView) {
            ((TextView) convertView).setText(typeface);
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // When a suggestion is picked, the string itself becomes the field's text.
            return (String) resultValue;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matching is a case-insensitive substring test. With entries "Arial" and "Roboto",
            // typing "RO" keeps only "Roboto", and an empty constraint keeps every entry.
            if (constraint != null) {
                List<String> suggestions = new ArrayList<>();
                for (String font : tempItems) {
                    if (font.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(font);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint yields empty results with count 0, which publishResults
                // ignores.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            List<String> filterFontList = (ArrayList<String>) results.values;
            // When nothing matches, the shown list is left as it was rather than emptied.
            if (results != null && results.count > 0) {
                clear();
                for (String fontList : filterFontList) {
                    add(fontList);
                    notifyDataSetChanged();
                }
            }
        }
    };
}
