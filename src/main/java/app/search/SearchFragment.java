/*
 * Filters the activity's books by the text typed in the search field and shows the matches in a
 * list. onCreateView builds the adapter over the found list and wires the field to this fragment
 * as its TextWatcher. It then calls reset, so every book shows at first. Each edit reruns filter,
 * which rebuilds found in place from MainActivity.books and tells the adapter. The fragment must
 * sit in a MainActivity, because both the adapter setup and filter cast requireActivity() to it.
 */
package app.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.beckytech.kitaabagadaakutaa7ffaa.MainActivity;
import com.beckytech.kitaabagadaakutaa7ffaa.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.adapters.MainListAdapter;
import app.listeners.ActionClickListener;
import app.models.BookItem;

/**
 * Lists the books whose title or subtitle holds the text typed in searchInput, case ignored.
 */
public class SearchFragment extends Fragment implements TextWatcher {

    /** Null until the fragment's view exists. */
    public EditText searchInput;
    /**
     * The adapter shares this list by reference, so filter clears and refills it rather than
     * replacing it.
     */
    private final List<BookItem> found = new ArrayList<>();
    private MainListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // The adapter must exist before reset runs below, because filter calls
        // notifyDataSetChanged on it.
        adapter = new MainListAdapter(found, (MainActivity) requireActivity());
        MainActivity.showList(view.findViewById(R.id.search_list), adapter);
        view.findViewById(R.id.search_clear).setOnClickListener(new ActionClickListener(this, 2));
        searchInput = view.findViewById(R.id.search_input);
        searchInput.addTextChangedListener(this);
        reset();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, searchInput is null.
        searchInput = null;
    }

    /** Shows all books again. */
    public void reset() {
        // Every string contains the empty query, so every book matches.
        filter("");
    }

    private void filter(String text) {
        // Both sides are lowered with Locale.ROOT, so matching does not change with the device
        // locale; typing "GA" matches a title holding "ga".
        String query = text.toLowerCase(Locale.ROOT);
        found.clear();
        for (BookItem book : ((MainActivity) requireActivity()).books) {
            // A book is added once even when both its title and subtitle match, because || stops
            // at the first hit; matches keep the order of books.
            if (book.title.toLowerCase(Locale.ROOT).contains(query)
                    || book.subtitle.toLowerCase(Locale.ROOT).contains(query)) {
                found.add(book);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit with the whole current text, so each keystroke rescans all books.
        filter(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
