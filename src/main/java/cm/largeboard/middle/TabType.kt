/*
 * Names the tab kinds, and every constant's name() is its lowercase label.
 */
package cm.largeboard.middle

enum class TabType {
    news, video, photo, joke, weather, money, callshow, sports, pedometer, learning, brain, drink, idiom, answer, cook, beautify, couplet;
}
