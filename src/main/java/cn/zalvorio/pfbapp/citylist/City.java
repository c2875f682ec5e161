package cn.zalvorio.pfbapp.citylist;

/**
 * 城市实体类
 */
public final class City{

	/**
	 * 获得城市的名字
	 * @return name 城市名字
	 */
	public String getName() {
		return name;
	}

	/**
	 * 城市名字赋值
	 * @param name 城市名字 
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 获得城市名字的缩写
	 * @return letter 城市名字缩写
	 */
	public String getLetter() {
		return letter;
	}

	/**
	 * 城市名字的缩写赋值
	 * @param letter 城市名字缩写
	 */
	public  void setLetter(String letter) {
		// The adapter groups adjacent cities with equal letters, so the list should be sorted by
		// letter first.
		this.letter = letter;
	}
	
	//城市名字
	private String name;
	//城市名字首字母缩写
	private String letter;
	
	
}
