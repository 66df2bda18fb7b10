package app.event

/** Posted on EventBus when a local media has been through registering with the cloud. */
class UploadEvent(val finished: Boolean)
