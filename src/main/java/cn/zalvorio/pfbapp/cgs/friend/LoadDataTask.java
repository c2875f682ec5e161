package cn.zalvorio.pfbapp.cgs.friend;

/**
 * Runnable wrapper so owner.loadPage() can be handed to code that takes a Runnable.
 */
final class LoadDataTask
  implements Runnable
{
  LoadDataTask(final CopyOfCGSJyhAddJYHActivity jyhAddJyh)
  {
    this.owner = jyhAddJyh; }

  @Override
  public final void run() {
    this.owner.loadPage();
  }
  private final CopyOfCGSJyhAddJYHActivity owner;
}
