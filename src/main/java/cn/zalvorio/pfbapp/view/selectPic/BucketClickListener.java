package cn.zalvorio.pfbapp.view.selectPic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Opens the tapped album's grid with the same limit, and closes the album list, so that the
 * grid's done button returns to the screen that asked for pictures.
 */
final class BucketClickListener implements AdapterView.OnItemClickListener {
    final TestPicActivity activity;

    BucketClickListener(TestPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        Intent intent = new Intent(activity, ImageGridActivity.class);
        intent.putExtra("imagelist",
                new ArrayList<>(activity.buckets.get(position).images));
        intent.putExtra("PAGE", activity.maxCount);
        activity.startActivity(intent);
        activity.finish();
    }
}
