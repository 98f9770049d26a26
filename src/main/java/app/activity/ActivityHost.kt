package app.activity

import O00000o0.O00000Oo.O000000o.O0000o0O

/** What a host activity offers the component it runs. */
interface ActivityHost {
    fun close()

    fun getActivity(): O0000o0O
}
