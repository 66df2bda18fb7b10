package event

/**
 * Posted on EventBus by the preview: false when a cloud request starts or a file was deleted (the
 * lists are changing), true when the request has ended.
 */
class LoadingEvent(val finished: Boolean)
