/*
 * Pairs each page type with a lowercase name held in a mutable pageName property.
 */
package cm.largeboard.utils

enum class PageType(var pageName: String) {
    NEWS("news"), VIDEO("video");
}
