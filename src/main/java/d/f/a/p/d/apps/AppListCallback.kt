package d.f.a.p.d.apps

import app.focus.adapter.AppSwitchAdapter
import com.zentelin.focus.ui.main.apps.FragmentApps

class AppListCallback(val fragment: FragmentApps) : AppSwitchAdapter.AppSwitchListener {
    override fun onItemToggled(position: Int, isChecked: Boolean) {
        // isStart holds the inverse of isChecked and is set before toggleApp runs.
        fragment.installedApps[position].isStart = !isChecked
        FragmentApps.toggleApp(fragment, position)
        fragment.appAdapter?.notifyItemChanged(position, fragment.installedApps[position])
    }
}
