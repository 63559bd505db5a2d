/*
 * Supplies, on each call, one value from a BaseViewModels bundle picked by kind. Kinds 0, 4, 5 and
 * 6 return the feed, followers, likes and uploads view models from viewModelProvider. Kinds 1 to 3
 * and any kind above 9 return the uploads view model's selected tag, tags, selected uploads and
 * uploads. Kinds 7 to 9 return followers, following and likes.
 */
package app.ui.compose;

import com.telvorix.alledor.feature.feed.presentation.FeedViewModel;
import com.telvorix.alledor.feature.followers.presentation.FollowersViewModel;
import com.telvorix.alledor.feature.likes.presentation.LikesViewModel;
import com.telvorix.alledor.feature.uploads.presentation.UploadsViewModel;
import kotlin.jvm.functions.Function0;

public final class ViewModelStateProvider implements Function0 {
    public final int kind;
    public final BaseViewModels viewModels;

    public ViewModelStateProvider(BaseViewModels viewModels, int kind) {
        this.kind = kind;
        this.viewModels = viewModels;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // getValue is read again on each call, and nothing is stored in this object.
                return (FeedViewModel) viewModels.viewModelProvider.feedViewModel.getValue();
            case 1:
                return viewModels.getUploadsViewModel().getSelectedTag();
            case 2:
                return viewModels.getUploadsViewModel().getTags();
            case 3:
                return viewModels.getUploadsViewModel().getSelectedUploads();
            case 4:
                return (FollowersViewModel) viewModels.viewModelProvider.followersViewModel.getValue();
            case 5:
                return (LikesViewModel) viewModels.viewModelProvider.likesViewModel.getValue();
            case 6:
                return (UploadsViewModel) viewModels.viewModelProvider.uploadsViewModel.getValue();
            case 7:
                // Kinds 7 to 9 go through lazyFollowersViewModel and lazyLikesViewModel, not the
                // viewModelProvider fields used by kinds 4 and 5.
                return ((FollowersViewModel) viewModels.lazyFollowersViewModel.getValue()).getFollowers();
            case 8:
                return ((FollowersViewModel) viewModels.lazyFollowersViewModel.getValue()).getFollowing();
            case 9:
                return ((LikesViewModel) viewModels.lazyLikesViewModel.getValue()).getLikes();
            default:
                return viewModels.getUploadsViewModel().getUploads();
        }
    }
}
