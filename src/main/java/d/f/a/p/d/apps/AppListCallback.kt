package d.f.a.p.d.apps

import app.focus.adapter.AppSwitchAdapter
import com.zentelin.focus.ui.main.apps.FragmentApps

class AppListCallback(val fragment: FragmentApps) : AppSwitchAdapter.AppSwitchListener {
    override fun onItemToggled(position: Int, isChecked: Boolean) {
        // start holds the inverse of isChecked and is set before toggleApp runs.
        fragment.installedApps[position].start = !isChecked
        fragment.toggleApp(position)
        fragment.appAdapter?.notifyItemChanged(position, fragment.installedApps[position])
    }
}
