// Stand-in for Firebase (com.google.firebase.ktx.Firebase and Firebase.initialize), which is not
// served here; there is no Firebase project behind it.
package com.google.firebase.ktx

import android.content.Context

object Firebase

/**
 * Sets nothing up and returns nothing here, unlike Firebase's, which initializes and returns a
 * FirebaseApp.
 */
fun Firebase.initialize(context: Context) {
}
