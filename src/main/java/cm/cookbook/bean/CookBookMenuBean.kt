package cm.cookbook.bean

/**
 * cm.cookbook.bean.CookBookMenuBean
 * 菜单bean
 */
data class CookBookMenuBean(val menu_channel: String,
                            val menu_channel_cn: String)
