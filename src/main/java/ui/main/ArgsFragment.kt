package ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cm.largeboard.R

/**
 * Values stay null when the fragment was created without arguments, e.g. by the system default
 * constructor instead of newInstance.
 */
class ArgsFragment : Fragment() {
    var param1: String? = null
    var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read from arguments, not constructor fields, because the Bundle is kept and restored
        // when the fragment is recreated.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1 )
            param2 = it.getString(ARG_PARAM2 )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_empty, container, false)
    }

    fun noop() {
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ArgsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                ArgsFragment().apply {
                    // Keys must match the ones read in onCreate.
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1 , param1)
                        putString(ARG_PARAM2 , param2)
                    }
                }
    }



}
