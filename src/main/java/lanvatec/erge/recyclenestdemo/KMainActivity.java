/*
 * Shows one vertical list of category rows. onCreate binds the RecyclerView and registers a loader
 * callback, then initRecyclerView sets the layout manager and starts the fetch. The outer adapter
 * is only created when that fetch succeeds.
 */
package lanvatec.erge.recyclenestdemo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ListeningLoader;
import app.model.ListeningItem;

import lanvatec.erge.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class KMainActivity extends AppCompatActivity{
    @BindView(R.id.center_reclycleview)
    public RecyclerView c_RecyclerView;

    public ListeningLoader dataLoader;
    /**
     * Each entry becomes one outer row and is that row's fetch category. The first entry also
     * drives the activity's own fetch.
     */
    public String [] categories={"故事","情感","知识","童谣","心理","小说","旅游","评书","文化"};
    public KRvAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before initRecyclerView, which uses c_RecyclerView.
        ButterKnife.bind(this);

         dataLoader = new ListeningLoader(this);
        dataLoader.setCallback(new ListeningLoader.ListListener() {
            @Override
            public void onSuccess(List<ListeningItem> list) {
                // The fetched list only decides whether the adapter shows any rows; the row count
                // comes from categories.
                adapter = new KRvAdapter(KMainActivity.this,list,categories);
                c_RecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onLoadMore(List<ListeningItem> list) {

            }

            @Override
            public void onError() {

            }
        });

        initRecyclerView();
    }

    public final void initRecyclerView(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        c_RecyclerView.setLayoutManager(layoutManager);
        c_RecyclerView.setFocusableInTouchMode(false);
        // The callback is already set here, so a result that arrives at any time reaches it.
        dataLoader.fetchList("",categories[0],"","2","0");
    }

}
