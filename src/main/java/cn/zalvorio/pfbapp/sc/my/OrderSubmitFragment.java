/*
 * Shows the pager's submit page and wires its submit button to OrderSubmitClickListener. The
 * fragment's own onClick is empty and is not set on any view here, so clicks go to that listener.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.zalvorio.pfbapp.R;

public final class OrderSubmitFragment extends Fragment implements View.OnClickListener {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters declared on the layout's root are not
        // applied.
        View rootView = inflater.inflate(R.layout.scr_mybyg_submit, null);

        // 初始化
        Button orderSubmitButton = (Button) rootView.findViewById(R.id.bygSubmitOrderButton);
        orderSubmitButton.setOnClickListener(new OrderSubmitClickListener(this));
        return rootView;
    }

    @Override
    public final void onClick(View v) {
    }

}
