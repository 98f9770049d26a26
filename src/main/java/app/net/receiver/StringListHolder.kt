package app.net.receiver

import com.google.gson.reflect.TypeToken

/** Gson type of the stored history list. */
class StringListHolder : TypeToken<ArrayList<String>>()
