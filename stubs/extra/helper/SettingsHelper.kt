// Stand-in for the rate-dialog library's dialog base (extra.helper.SettingsHelper): a plain dialog.
package extra.helper

import android.app.Dialog
import android.content.Context

open class SettingsHelper(context: Context) : Dialog(context)
