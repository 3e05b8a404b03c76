// Stands in for the content SDK's news item: its fields, and a click that opens the SDK's detail page.
package com.baidu.mobads.sdk.api

import android.content.Intent
import android.view.View
import com.google.gson.JsonObject

class CPUData(json: JsonObject) {
    val channelId = json["channel_id"].asInt
    val title: String = json["title"].asString
    val author: String = json["source"].asString
    val summary: String = json["summary"].asString
    val updateTime: String = json["publish_time"].asString
    val imageUrl: String = json["image_url"].asString

    fun handleClick(view: View) {
        view.context.startActivity(
            Intent(view.context, AppActivity::class.java)
                .putExtra("title", title).putExtra("author", "$author  $updateTime").putExtra("summary", summary)
        )
    }
}
