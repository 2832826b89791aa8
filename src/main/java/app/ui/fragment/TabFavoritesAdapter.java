/*
 * Keywords are shown along two paths: setUserVisibleHint when the page turns visible, and onResume
 * when it already was; showKeywords quietly does nothing until both the view and the provider
 * exist.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import lanvatec.erge.R;

import java.util.List;

/**
 * The details page of a programme: when it shows, it asks the provider for the chosen episode's
 * keywords and lists them, one per line.
 */
public class TabFavoritesAdapter extends Fragment {

    public interface KeywordProvider {
        List<String> getKeywords();
    }

    public KeywordProvider keywordProvider;
    public TextView keywordsText;

    public void setKeywordProvider(KeywordProvider keywordProvider) {
        this.keywordProvider = keywordProvider;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_keywords, container, false);
        keywordsText = (TextView) rootView.findViewById(R.id.tv_keywords);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before onCreateView, while keywordsText is still null; onResume then
        // shows them.
        if (isVisibleToUser) {
            showKeywords();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a page that is already visible when it is created or returned to.
        if (getUserVisibleHint()) {
            showKeywords();
        }
    }

    public void showKeywords() {
        if (keywordsText == null || keywordProvider == null) {
            return;
        }
        // The provider is asked anew on every call, so the text follows the episode chosen at that
        // moment; an empty list gives empty text.
        keywordsText.setText(TextUtils.join("\n", keywordProvider.getKeywords()));
    }
}
