package event

/** Posted on EventBus around the preview's cloud requests: false when one starts, true when it ends. */
class LoadingEvent(val finished: Boolean)
