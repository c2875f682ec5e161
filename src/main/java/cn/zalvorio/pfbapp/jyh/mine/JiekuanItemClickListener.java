package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;

import java.util.Map;

// 列表項點擊監聽器
final class JiekuanItemClickListener implements View.OnClickListener {
	final JiekuanListAdapter listAdapte;
	private final int position;

	JiekuanItemClickListener(JiekuanListAdapter jiekuanListAdapte, int i) {
		this.listAdapte = jiekuanListAdapte;
		this.position = i;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.listAdapte.owner, JYHMyFinanceJieKuanDetail.class);
		// finId is read from the list at click time and must be a String, or the cast throws.
		intent.putExtra("finId", (String) ((Map) this.listAdapte.dataList.get(this.position)).get("finId"));
		this.listAdapte.owner.startActivity(intent);
	}
}
