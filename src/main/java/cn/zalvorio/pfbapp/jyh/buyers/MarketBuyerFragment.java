/*
 * Shows the organisation's messages in a list. onCreateView builds the adapter over the fragment's
 * own list, clears that list, and posts the session's department id as orgId to the message-list
 * endpoint. MarketBuyerCallback fills the list when the response arrives, so the view is returned
 * before any rows exist.
 */
package cn.zalvorio.pfbapp.jyh.buyers;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

public final class MarketBuyerFragment extends Fragment
{
    MarketBuyerAdapter adapter;
    private ListView listView;
    private RequestCallBack requestCallback;
    private View rootView;
    private ArrayList items;

    public MarketBuyerFragment()
    {
        items = new ArrayList();
        // The callback is created once, so every request this fragment sends shares it.
        requestCallback = new MarketBuyerCallback(this,getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.notify_list_fragment, null);
        listView = (ListView)rootView.findViewById(R.id.notify_listview);
        adapter = new MarketBuyerAdapter(this, items);
        // The list outlives each created view. Clearing it here keeps a recreated view from
        // showing old rows alongside the reloaded ones.
        adapter.items.clear();
        try
        {
            JSONObject json = new JSONObject();
            json.put("orgId",UserSession.getInstance().getDeptId());
            HttpUtils httpUtils = new HttpUtils(20000);
            httpUtils.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.sysMsgListSelectUrl, StringUtils.toRequestParams(json), requestCallback);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
        listView.setAdapter(adapter);
        return rootView;
    }
}
