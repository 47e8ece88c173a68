/*
 * Switches between the layout's own children and three state views. The state views are inflated
 * on the first setViewState call and appended after the existing children, so until then the
 * children show as usual. Each call walks every child and treats any view that is not one of the
 * three state views as content, including views added later. Retry clicks go through a wrapper
 * that reads retryListener at click time, so the listener may be set before or after the state
 * views exist.
 */
package com.android.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.android.baselibrary.R;

/**
 * Shows one of four states. CONTENT shows the children given in the layout; LOADING, EMPTY and
 * ERROR hide them and show their own view. EMPTY and ERROR carry a "重新加载" button that runs the
 * retry listener.
 */
public class MultiStateView extends FrameLayout {
    public enum ViewState {
        CONTENT, LOADING, EMPTY, ERROR
    }

    private ViewState viewState = ViewState.CONTENT;
    private View loadingView, emptyView, errorView;
    private OnClickListener retryListener;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        viewState = state;
        // loadingView doubles as the flag that the state views exist, so they are inflated and
        // added only once.
        if (loadingView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            loadingView = inflater.inflate(R.layout.comm_state_loading, this, false);
            emptyView = inflater.inflate(R.layout.comm_state_empty, this, false);
            errorView = inflater.inflate(R.layout.comm_state_error, this, false);
            addRetry(emptyView);
            addRetry(errorView);
            addView(loadingView);
            addView(emptyView);
            addView(errorView);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStateView = child == loadingView || child == emptyView || child == errorView;
            // Content is visible only in CONTENT, and all three state views are hidden here; the
            // branch below then reshows the one that matches the state.
            child.setVisibility(!isStateView && state == ViewState.CONTENT ? VISIBLE : GONE);
        }
        if (state == ViewState.LOADING) {
            loadingView.setVisibility(VISIBLE);
        } else if (state == ViewState.EMPTY) {
            emptyView.setVisibility(VISIBLE);
        } else if (state == ViewState.ERROR) {
            errorView.setVisibility(VISIBLE);
        }
    }

    private void addRetry(View stateView) {
        stateView.findViewById(R.id.comm_state_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            }
        });
    }

    public void setOnRetryListener(OnClickListener listener) {
        retryListener = listener;
    }
}
