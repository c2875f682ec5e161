package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;

import java.util.Map;

// 列表項點擊監聽器
final class JiekuanItemClickListener implements View.OnClickListener {
	final JiekuanListAdapter listAdapte;
	private final int position;

	JiekuanItemClickListener(JiekuanListAdapter jiekuanListAdapte, int rowPosition) {
		this.listAdapte = jiekuanListAdapte;
		this.position = rowPosition;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.listAdapte.owner, JYHMyFinanceJieKuanDetail.class);
		// the loan's id travels under the blank key, as the list stores it and the detail reads it
		intent.putExtra("", (String) ((Map) this.listAdapte.dataList.get(this.position)).get(""));
		this.listAdapte.owner.startActivity(intent);
	}
}
