/*
 * Posts its task to the owner's Handler and ends, so the task runs on that Handler's thread, not
 * on this one.
 */
package test.photo.recovery;

final class PostRunnableThread extends Thread {
    final MainThreadToaster owner;
    final Runnable task;

    PostRunnableThread(final MainThreadToaster owner, final Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        this.owner.handler.post(task);
    }
}
