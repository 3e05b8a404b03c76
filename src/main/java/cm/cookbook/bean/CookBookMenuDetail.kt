package cm.cookbook.bean

/**
 * cm.cookbook.bean.CookBookMenuDetail
 * 根据菜单分类的菜单
 */
data class CookBookMenuDetail(val list: List<CookBookRecommend>)
