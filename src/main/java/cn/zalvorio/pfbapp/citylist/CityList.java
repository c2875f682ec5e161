/*
 * Builds the city list screen. onCreate turns each row of the static CITIES table into a City with
 * its name and letter and hands the list to a CityAdapter. It then attaches an item-click listener
 * to the list and a letter listener to the side letter bar. The letterIndex map, sections array,
 * overlay view, handler and hideOverlayTask are package-visible fields, so helper classes holding
 * this activity can reach them.
 */
package cn.zalvorio.pfbapp.citylist;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.zalvorio.pfbapp.R;

/**
 * 城市列表：按首字母分组，右侧字母条点一个字母跳到该组，并在屏幕中间显示这个字母1.5秒
 */
public class CityList extends Activity {

	/**
	 * 城市名字和首字母，按首字母排好序
	 */
	private static final String[][] CITIES = {
			{"鞍山", "A"}, {"安阳", "A"},
			{"北京", "B"}, {"包头", "B"}, {"保定", "B"},
			{"成都", "C"}, {"重庆", "C"}, {"长沙", "C"}, {"长春", "C"}, {"常州", "C"},
			{"大连", "D"}, {"东莞", "D"},
			{"福州", "F"}, {"佛山", "F"},
			{"广州", "G"}, {"贵阳", "G"},
			{"杭州", "H"}, {"合肥", "H"}, {"哈尔滨", "H"}, {"海口", "H"}, {"呼和浩特", "H"},
			{"济南", "J"}, {"嘉兴", "J"}, {"金华", "J"},
			{"昆明", "K"},
			{"兰州", "L"}, {"拉萨", "L"}, {"临沂", "L"},
			{"南京", "N"}, {"南昌", "N"}, {"南宁", "N"}, {"宁波", "N"},
			{"青岛", "Q"}, {"泉州", "Q"},
			{"上海", "S"}, {"深圳", "S"}, {"沈阳", "S"}, {"石家庄", "S"}, {"苏州", "S"},
			{"天津", "T"}, {"太原", "T"},
			{"武汉", "W"}, {"乌鲁木齐", "W"}, {"无锡", "W"}, {"温州", "W"},
			{"西安", "X"}, {"厦门", "X"}, {"西宁", "X"},
			{"银川", "Y"}, {"义乌", "Y"}, {"烟台", "Y"},
			{"郑州", "Z"}, {"珠海", "Z"}};

	ListView listView;
	LetterListView letterListView;
	//字母提示框
	TextView overlay;
	/**
	 * 首字母 -> 该组第一行的位置，由CityAdapter填写
	 */
	HashMap<String, Integer> letterIndex;
	/**
	 * 每组第一行的首字母，其他行为null，由CityAdapter填写
	 */
	String[] sections;
	/**
	 * Handler() binds to the looper of the thread constructing the activity, the main thread, so
	 * tasks posted to it may update views.
	 */
	Handler handler = new Handler();
	HideOverlayTask hideOverlayTask = new HideOverlayTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_list);

		listView = (ListView) findViewById(R.id.city_list);
		letterListView = (LetterListView) findViewById(R.id.cityLetterListView);
		overlay = (TextView) findViewById(R.id.overlay);

		List<City> cities = new ArrayList<City>();
		// Each row is {name, letter}; the adapter receives the cities in table order.
		for (String[] row : CITIES) {
			City city = new City();
			city.setName(row[0]);
			city.setLetter(row[1]);
			cities.add(city);
		}

		listView.setAdapter(new CityAdapter(this, this, cities));
		listView.setOnItemClickListener(new CityListItemClickListener(this));
		letterListView.setOnLetterSelectedListener(new CityListLetterListener(this));
	}
}
