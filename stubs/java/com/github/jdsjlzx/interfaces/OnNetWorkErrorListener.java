// Stand-in for LRecyclerView's OnNetWorkErrorListener: called when the footer's network-error
// hint is tapped, to load the next page again.
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
