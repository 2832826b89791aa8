/*
 * Builds the 'me' tab: it inflates the tab layout, registers this fragment as click listener on
 * three rows, and opens a different activity for each row from onClick.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import lanvatec.erge.KLLFeedBack;
import lanvatec.erge.R;
import lanvatec.erge.VaYinshiActivity;
import lanvatec.erge.XieyiActivity;

 public class MeFragment extends Fragment implements View.OnClickListener{

    public View rootView;

    public RelativeLayout yinshiLayout;
    public RelativeLayout protocolLayout;
    public RelativeLayout feedbackLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragent_tabme,container,false);
        // initViews reads rootView, so it must run after the inflate above.
        initViews();
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public void initViews() {

        yinshiLayout = (RelativeLayout) rootView.findViewById(R.id.rl_me_yinshi);
        yinshiLayout.setOnClickListener(this);
        protocolLayout = (RelativeLayout) rootView.findViewById(R.id.rl_me_protocol);
        protocolLayout.setOnClickListener(this);

        feedbackLayout = (RelativeLayout) rootView.findViewById(R.id.rl_me_feedback);
        feedbackLayout.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Only the three row ids wired in initViews are handled; clicks from any other view are
        // ignored.
        switch (v.getId()) {
            case R.id.rl_me_yinshi:
                // getActivity() supplies the launching context and is null while the fragment is
                // detached.
                startActivity(new Intent(getActivity(),VaYinshiActivity.class));
                break;
            case R.id.rl_me_protocol:
                startActivity(new Intent(getActivity(),XieyiActivity.class));
                break;
            case R.id.rl_me_feedback:
                startActivity(new Intent(getActivity(),KLLFeedBack.class));
                break;
            default:
                break;
        }
    }


}
