/*
 * Bundle keys shared by fragment factory methods and their argument readers.
 */
package ui.main

const val ARG_PARAM1 = "param1"
const val ARG_PARAM2 = "param2"
