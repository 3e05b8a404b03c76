package cm.cookbook.bean

/**
 * cm.cookbook.bean.CookBookMenu
 * 菜单数据
 */
data class CookBookMenu(val list: List<CookBookMenuBean>)
