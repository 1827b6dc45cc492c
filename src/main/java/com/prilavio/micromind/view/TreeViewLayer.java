package com.prilavio.micromind.view;

public interface TreeViewLayer {
    void onNodeClicked(android.view.View clickedView);
}
