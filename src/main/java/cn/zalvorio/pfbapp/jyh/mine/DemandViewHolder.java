/*
 * Caches the four text views of one labor-demand row, so LaborDemandAdapter skips repeated
 * findViewById calls on recycled rows.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.widget.TextView;

final class DemandViewHolder {

  DemandViewHolder(JYHMyBYGMyYL jyhMyBYGMyYL) {
    super();
    activity = jyhMyBYGMyYL;
  }

  TextView createTime;
  TextView mobile;
  TextView remark;
  TextView title;
  final JYHMyBYGMyYL activity;
}
