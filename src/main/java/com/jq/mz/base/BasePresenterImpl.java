package com.jq.mz.base;

/**
 * Contract presenter base: hands the view to the subclass (getView) and registers itself with the
 * view (setPresenter).
 */
public abstract class BasePresenterImpl<V extends BaseView> implements BasePresenter {

    protected V view;

    @SuppressWarnings("unchecked")
    public BasePresenterImpl(V view) {
        this.view = view;
        getView(view);
        view.setPresenter(this);
    }

    public abstract void getView(V view);

    public boolean isViewActive() {
        return view != null && view.isActive();
    }

    public void detachView() {
        view = null;
    }
}
