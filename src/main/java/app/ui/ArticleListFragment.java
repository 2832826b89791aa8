/*
 * Shows a vertical list of listening items in an XRecyclerView, filled by a loader when the view
 * is created. onCreateView inflates the layout and calls initViews, which registers the loader
 * callback, sets up the list and then starts the fetch. On success a new KRvAdapter is built from
 * the result and the category array and installed, replacing any earlier adapter.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.ListeningLoader;
import app.model.ListeningItem;
import lanvatec.erge.R;
import lanvatec.erge.recyclenestdemo.KRvAdapter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ArticleListFragment extends Fragment {

    public ListeningLoader dataLoader;

    public XRecyclerView recyclerView;

    private List<ListeningItem> items = new ArrayList<ListeningItem>();

    public View rootView;

    private Handler handler = new Handler();

    /**
     * Category labels passed to every adapter built on success; only the first entry is used as
     * the fetch query.
     */
    public String[] category = {"故事",
            "情感",
            "知识",
            "童谣",
            "心理",
            "小说",
            "旅游",
            "评书",
            "文化"};

    public KRvAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initViews looks up its views under rootView, so rootView must be assigned before the
        // call.
        rootView = inflater.inflate(R.layout.fragment_page, container, false);
        initViews();
        return rootView;
    }

    public void initViews() {

        dataLoader = new ListeningLoader(getActivity());
        dataLoader.setCallback(new ListeningLoader.ListListener() {
            @Override
            public void onSuccess(List<ListeningItem> result) {
                // Building a fresh adapter per result means each success replaces the list
                // contents rather than adding to them.
                adapter = new KRvAdapter(getActivity(), result, category);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore(List<ListeningItem> result) {
            }

            @Override
            public void onError() {
            }
        });


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView = (XRecyclerView) rootView.findViewById(R.id.recyclerview);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setFocusableInTouchMode(false);


        // The fetch starts last because onSuccess dereferences recyclerView, which is only
        // assigned a few lines above.
        dataLoader.fetchList("", category[0], "", "2", "0");
    }


}
