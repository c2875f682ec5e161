/*
 * Lists notices of type "1". onCreateView builds the adapter over the fragment's own list, clears
 * that list, and posts the type to the typed message-list endpoint. Rows arrive later through
 * MarketNotifyCallback, so the view is returned empty.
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
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

public final class MarketNotifyFragment extends Fragment
{
    MarketNotifyAdapter adapter;
    private ListView listView;
    private RequestCallBack requestCallback;
    private View rootView;
    private ArrayList items;

    public MarketNotifyFragment()
    {
        items = new ArrayList();
        // One callback is kept for the fragment's life and reused by every request it sends.
        requestCallback = new MarketNotifyCallback(this,getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.notify_list_fragment, null);
        listView = (ListView)rootView.findViewById(R.id.notify_listview);
        adapter = new MarketNotifyAdapter(this, items);
        // The list survives when the view is recreated, so it is emptied before the reload;
        // otherwise old notices would appear twice.
        adapter.items.clear();
        try
        {
            JSONObject json = new JSONObject();
            json.put("type","1");
            // 20000 is the connection timeout in milliseconds passed to xUtils.
            HttpUtils httpUtils = new HttpUtils(20000);
            httpUtils.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.sysMsgListSelectByTypeUrl, StringUtils.toRequestParams(json), requestCallback);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
        listView.setAdapter(adapter);
        return rootView;
    }
}
