package ads;

/**
 * Holds one continuation so a callback can resume it later.
 */
public final class ResumeHolder {
    public final qb.n_2 continuation;

    public ResumeHolder(qb.n_2 continuation) {
        this.continuation = continuation;
    }
}
