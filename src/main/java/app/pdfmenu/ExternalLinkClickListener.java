/*
 * Click handler that opens an address chosen by the index given at construction, through a VIEW
 * intent started from the fragment's context. Each address is kept as an encoded string, turned
 * into text by StringDecoder.decode only at click time, then parsed into a Uri. Any exception
 * along that path is caught and printed, so a failed click leaves the screen unchanged.
 */
package app.pdfmenu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.codec.StringDecoder;

public final class ExternalLinkClickListener implements View.OnClickListener
{
    /**
     * Read only in onClick; values 1 to 5 select an address and any other value makes the click do
     * nothing.
     */
    public final int linkIndex;
    /**
     * Only its context is used, as the source for startActivity.
     */
    public final MenuFragment menuFragment;

    /**
     * index becomes the linkIndex that the switch in onClick reads.
     */
    public ExternalLinkClickListener(MenuFragment menuFragment, int index) {
        this.linkIndex = index;
        this.menuFragment = menuFragment;
    }

    @Override
    public final void onClick(View view)
    {
        // Every branch returns straight away, so no case falls through into the next; indexes 1
        // and 2 carry the same encoded string and open the same address.
        switch (this.linkIndex) {
                case 1:
                    try {
                        this.menuFragment.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="))));
                        return;
                    } catch (Exception e) {
                        // Catches failures from decoding, parsing or launching, for example when
                        // no installed app can handle the intent; the trace goes to the log and
                        // nothing is shown to the user.
                        e.printStackTrace();
                        return;
                    }
                case 2:
                    try {
                        this.menuFragment.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="))));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 3:
                    try {
                        this.menuFragment.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode("DQeTh/zVbLIkhH6cNgX4roPPMIcgm9PsaCQg4FkUmfRcXrreb7tz1ZTxTRvw3NcvVbDdhza5WbfTGUlHzhYJxBlCf/UEojN5w0X4gCo673mfUgG4VeJGbsxnr0AqC/l6X/vhnPmdNa9HKVOXH57LB6yxpLifGwvEtujUgzuoxf0="))));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 4:
                    try {
                        this.menuFragment.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="))));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 5:
                    try {
                        this.menuFragment.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M="))));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                // An index of 0, a negative one or one above 5 is ignored without a log entry.
                default:
                    return;
            }
    }
}
