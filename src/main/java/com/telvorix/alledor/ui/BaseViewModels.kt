/*
 * Acts as the one hub the UI calls into: it holds a set of feature view models, exposes their
 * state through ViewModelCallbacks, and turns UI callbacks into view model calls, navigation and
 * flow emissions. When it observes a lifecycle, ON_CREATE stores that owner's lifecycleScope in
 * scope and starts collectors that link view models, such as auth status sent to several of them
 * and feed or follow requests passed through shared flows. ON_DESTROY clears scope again. Most
 * callbacks launch their work in scope, so the instance must be added as a lifecycle observer
 * first, and calls made while scope is null are dropped. Prompt edits go through onPromptChange,
 * which picks a model to match the images the prompt carries and corrects the square size before
 * it updates the prediction.
 */
package com.telvorix.alledor.ui

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import com.telvorix.alledor.ImagePicker
import com.telvorix.alledor.domain.PromptAdjustment
import com.telvorix.alledor.domain.logic.FeedRequest
import com.telvorix.alledor.domain.logic.FollowRequest
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.model.AspectRatio
import com.telvorix.alledor.domain.model.AuthStatus
import com.telvorix.alledor.domain.model.Badge
import com.telvorix.alledor.domain.model.Controlnet
import com.telvorix.alledor.domain.model.FeedStatus
import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.PersonalFeedState
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.Prompt
import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.domain.model.Suggestion
import com.telvorix.alledor.domain.model.UserPreferences
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.feed.presentation.FeedViewModel
import com.telvorix.alledor.feature.follow_stats.presentation.FollowStatsState
import com.telvorix.alledor.feature.follow_stats.presentation.FollowStatsViewModel
import com.telvorix.alledor.feature.followers.presentation.FollowersViewModel
import com.telvorix.alledor.feature.keywords.domain.model.KeywordGroup
import com.telvorix.alledor.feature.keywords.presentation.KeywordsViewModel
import com.telvorix.alledor.feature.likes.presentation.LikesViewModel
import com.telvorix.alledor.feature.search.presentation.SearchViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import remoteconfig.RemoteConfigViewModel
import viewmodel.AdViewModel
import viewmodel.AnalyticsEvent
import viewmodel.AnalyticsViewModel
import viewmodel.AuthAction
import viewmodel.AuthViewModel
import viewmodel.BlockedUsersViewModel
import viewmodel.FaqViewModel
import viewmodel.ImageSource
import viewmodel.ModelsViewModel
import viewmodel.NavigationViewModel
import viewmodel.NegativePromptSuggestionViewModel
import viewmodel.PaywallViewModel
import viewmodel.PredictionListState
import viewmodel.PredictionViewModel
import viewmodel.PreferencesViewModel
import viewmodel.PromptViewModel
import viewmodel.StyleAction
import viewmodel.StyleViewModel
import viewmodel.UserProfileUpdater

/**
 * Most constructor view models are kept in properties of the same name. styleViewModel,
 * keywordsViewModel, paywallViewModel, promptViewModel, negativePromptSuggestionViewModel and
 * lifecycleScope are only read while the initializers run. onTermsRequired runs every time
 * preferences are saved without accepted terms, and onBackFallback runs when back finds one entry
 * or none.
 */
class BaseViewModels(
	styleViewModel: StyleViewModel,
	analyticsViewModel: AnalyticsViewModel,
	predictionViewModel: PredictionViewModel,
	authViewModel: AuthViewModel,
	feedViewModel: FeedViewModel,
	profileViewModel: UserProfileUpdater,
	adViewModel: AdViewModel,
	followStatsViewModel: FollowStatsViewModel,
	followersViewModel: FollowersViewModel,
	keywordsViewModel: KeywordsViewModel,
	searchViewModel: SearchViewModel,
	likesViewModel: LikesViewModel,
	paywallViewModel: PaywallViewModel,
	preferencesViewModel: PreferencesViewModel,
	blockedUsersViewModel: BlockedUsersViewModel,
	remoteConfigViewModel: RemoteConfigViewModel,
	modelsViewModel: ModelsViewModel,
	promptViewModel: PromptViewModel,
	negativePromptSuggestionViewModel: NegativePromptSuggestionViewModel,
	navigationViewModel: NavigationViewModel,
	faqViewModel: FaqViewModel,
	lifecycleScope: LifecycleCoroutineScope,
	val onTermsRequired: () -> Unit,
	val onBackFallback: () -> Unit,
) : ViewModelCallbacks, LifecycleEventObserver {

	lateinit var coroutineScope: CoroutineScope

	var job: Job? = null

	/**
	 * Set on ON_CREATE and cleared on ON_DESTROY. While it is null, each scope?.launch below is
	 * skipped, so that request is lost without any error.
	 */
	var scope: LifecycleCoroutineScope? = null

	val analyticsViewModel: AnalyticsViewModel = analyticsViewModel
	val predictionViewModel: PredictionViewModel = predictionViewModel
	val authViewModel: AuthViewModel = authViewModel
	val feedViewModel: FeedViewModel = feedViewModel
	val profileViewModel: UserProfileUpdater = profileViewModel
	val adViewModel: AdViewModel = adViewModel
	val followStatsViewModel: FollowStatsViewModel = followStatsViewModel
	val followersViewModel: FollowersViewModel = followersViewModel
	val searchViewModel: SearchViewModel = searchViewModel
	val likesViewModel: LikesViewModel = likesViewModel
	val preferencesViewModel: PreferencesViewModel = preferencesViewModel
	val blockedUsersViewModel: BlockedUsersViewModel = blockedUsersViewModel
	val remoteConfigViewModel: RemoteConfigViewModel = remoteConfigViewModel
	val modelsViewModel: ModelsViewModel = modelsViewModel
	val navigationViewModel: NavigationViewModel = navigationViewModel
	val faqViewModel: FaqViewModel = faqViewModel

	/**
	 * These properties hand out the owning view models' own flow and State objects, so a write to
	 * a MutableStateFlow here changes the owner's state.
	 */
	val currentRoute: MutableStateFlow<Route> = navigationViewModel.currentRoute
	override val followers: State<Flow<PagingData<UserProfile>>> = followersViewModel.followers
	override val likes: State<Flow<PagingData<UserProfile>>> = likesViewModel.likes
	override val followStatsState: State<FollowStatsState> = followStatsViewModel.state
	override val latestPrediction: StateFlow<Prediction> = feedViewModel.latestPrediction
	override val listingState: MutableStateFlow<PredictionListing> = predictionViewModel.listing
	override val feedStatus: StateFlow<FeedStatus> = feedViewModel.feedStatus
	override val authStatus: MutableStateFlow<AuthStatus> = authViewModel.authStatus
	override val suggestions: MutableStateFlow<ImmutableList<Suggestion>> = styleViewModel.suggestions
	override val styles: MutableStateFlow<ImmutableList<StyleTemplate>> = styleViewModel.styles
	/**
	 * combine waits until all three sources have emitted once, and then emits again on any later
	 * change. Null profiles are filtered out, so nothing is emitted while no profile is loaded.
	 */
	override val userData: Flow<UserData> = combine(
		profileViewModel.userProfile.filterNotNull(),
		followStatsViewModel.userFollowStats,
		preferencesViewModel.preferences,
	) { userProfile, followStats, preferences ->
		UserData(userProfile, followStats, preferences)
	}

	/**
	 * This flow has no replay and no buffer. emit suspends until the collector started in
	 * onStateChanged takes the value, and a value emitted while nobody collects is lost.
	 */
	val actionFlow: MutableSharedFlow<FollowRequest> = MutableSharedFlow()
	val predictionActions: MutableSharedFlow<PredictionAction> = MutableSharedFlow()
	override val keywordGroups: Flow<ImmutableList<KeywordGroup>> = keywordsViewModel.keywordGroups
	val overlay = MutableStateFlow<ScreenOverlay>(ScreenOverlay.None)
	override val promptFlow = promptViewModel.prompt
	/**
	 * The ON_CREATE collector applies every value. As a StateFlow it first delivers the starting
	 * empty template, and after that only values unequal to the previous one.
	 */
	val styleTemplate = MutableStateFlow(StyleTemplate())
	val styleTemplateApplier = StyleTemplateApplier()
	/**
	 * Built with the constructor's lifecycleScope, which already exists before ON_CREATE sets
	 * scope.
	 */
	val listState = PredictionListState(
		profileViewModel.profileImage,
		modelsViewModel.models,
		predictionViewModel.prediction,
		adViewModel.adLoaded,
		authStatus,
		negativePromptSuggestionViewModel.negativePrompts,
		negativePromptSuggestionViewModel.selectedNegativePrompts,
		currentRoute,
		profileViewModel.userProfile,
		preferencesViewModel.preferences,
		paywallViewModel.purchases,
		adViewModel.adShowing,
		adViewModel.rewardEarned,
		lifecycleScope,
	)
	val listingUiState = listState.uiState

	init {
		a0.p0_2(0)
	}

	val promptAdjuster = PromptAdjuster()

	/**
	 * A single thread, so the prompt and style jobs launched on it never run in parallel with each
	 * other.
	 */
	val singleThreadDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
	/**
	 * setFeed emits here and the ON_CREATE collector passes each request to feedViewModel.setFeed,
	 * which keeps every feed change on one path.
	 */
	val feedRequests: MutableSharedFlow<FeedRequest> = MutableSharedFlow()

	/**
	 * Only ON_CREATE and ON_DESTROY matter here; every other event changes nothing. If ON_CREATE
	 * came twice, each collector would be started twice.
	 */
	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		when (event == Lifecycle.Event.ON_CREATE) {
			true -> {
				scope = source.lifecycleScope
				// flowWithLifecycle collects only while the owner is at least STARTED and starts
				// again when it returns there. Shared-flow values emitted while it is stopped are
				// lost.
				source.lifecycleScope.launch(Dispatchers.Default) {
					actionFlow.flowWithLifecycle(source.lifecycle).collect {
						followStatsViewModel.onFollowRequest(it)
					}
				}
				source.lifecycleScope.launch(Dispatchers.Default) {
					feedRequests.flowWithLifecycle(source.lifecycle).collect {
						feedViewModel.setFeed(it)
					}
				}
				// Auth status goes to several view models, each in its own coroutine, so a slow
				// handler does not hold back the others.
				source.lifecycleScope.launch(Dispatchers.Default) {
					authStatus.flowWithLifecycle(source.lifecycle).collect {
						profileViewModel.onAuthStatus(it)
					}
				}
				source.lifecycleScope.launch(Dispatchers.Default) {
					authStatus.flowWithLifecycle(source.lifecycle).collect {
						blockedUsersViewModel.onAuthStatus(it)
					}
				}
				source.lifecycleScope.launch(Dispatchers.Default) {
					authStatus.flowWithLifecycle(source.lifecycle).collect {
						followStatsViewModel.onAuthStatus(it)
					}
				}
				source.lifecycleScope.launch(Dispatchers.Default) {
					authStatus.flowWithLifecycle(source.lifecycle).collect {
						likesViewModel.onAuthStatus(it)
					}
				}
				source.lifecycleScope.launch(Dispatchers.Default) {
					currentRoute.flowWithLifecycle(source.lifecycle).collect {
						analyticsViewModel.logScreen(it)
					}
				}
				source.lifecycleScope.launch(Dispatchers.Default) {
					remoteConfigViewModel.config.flowWithLifecycle(source.lifecycle).collect {
						modelsViewModel.onRemoteConfig(it)
					}
				}
				// Search requests are sent through setFeed, so they reach feedViewModel the same
				// way as other feed requests, and only while scope is set.
				source.lifecycleScope.launch(Dispatchers.Default) {
					searchViewModel.feedRequests.flowWithLifecycle(source.lifecycle).collect {
						setFeed(it)
					}
				}
				source.lifecycleScope.launch(Dispatchers.Default) {
					authStatus.flowWithLifecycle(source.lifecycle).collect {
						faqViewModel.onAuthStatus(it)
					}
				}
				source.lifecycleScope.launch(Dispatchers.Default) {
					styleTemplate.flowWithLifecycle(source.lifecycle).collect {
						applyStyleTemplate(it)
					}
				}
				// This collector and the three after it skip flowWithLifecycle, so they keep
				// running while the owner is stopped, until the scope is cancelled on destroy.
				source.lifecycleScope.launch(Dispatchers.Default) {
					predictionActions.collect {
						listState.onPredictionAction(it)
					}
				}
				source.lifecycleScope.launch(Dispatchers.Default) {
					listState.viewedProfile.collect {
						followStatsViewModel.onProfile(it)
					}
				}
				source.lifecycleScope.launch(Dispatchers.Default) {
					preferencesViewModel.preferences.collect {
						feedViewModel.onPreferences(it)
					}
				}
				source.lifecycleScope.launch(Dispatchers.Default) {
					latestPrediction.collect {
						listState.onLatestPrediction(it)
					}
				}
			}
			false -> {

			}
		}

		when (event == Lifecycle.Event.ON_DESTROY) {
			true -> {
				// From here on, callbacks that launch in scope do nothing.
				scope = null
			}
			false -> {

			}
		}
	}

	override fun logEvent(event: AnalyticsEvent) {
		analyticsViewModel.logEvent(event)
	}

	override fun navigate(route: Route) {
		navigationViewModel.navigate(route)
	}

	/**
	 * Publishes the profile as the viewed one only when it differs from the current one. Your own
	 * id goes to MyProfile. Any other profile goes to Profile, and its feed is requested only when
	 * the viewed profile changed, so reopening the same profile keeps the feed already loaded.
	 */
	private suspend fun showProfile(profile: UserProfile) {
		val currentProfile = profileViewModel.userProfile.value
		val viewedProfile = listState.viewedProfile.value
		if (viewedProfile != profile) {
			listState.viewedProfileUpdates.emit(profile)
		}
		when (profile.id == currentProfile.id) {
			true -> {
				navigate(Route.MyProfile)
			}
			else -> {
				if (viewedProfile != profile) {
					setFeed(FeedRequest.Profile(profile))
				}
				navigate(Route.Profile)
			}
		}
	}

	/**
	 * Merges the template into the current prediction's prompt using the current style list, then
	 * runs the result through onPromptChange so the model and size rules still apply.
	 */
	private fun applyStyleTemplate(template: StyleTemplate) {
		val prompt = predictionViewModel.prediction.value.prompt
		val styleList = styles.value
		onPromptChange(styleTemplateApplier.applyTemplate(prompt, template, styleList))
	}

	/**
	 * The result screen opens only after createPrediction returns, and only when showResult is
	 * true.
	 */
	private suspend fun createPrediction(create: PredictionAction.Create, showResult: Boolean) {
		predictionViewModel.createPrediction(create.prompt)
		if (showResult) {
			navigate(Route.PredictionResult)
		}
	}

	override fun selectAvatar() {
		profileViewModel.selectAvatar()
	}

	/**
	 * The listing is stored before likes are loaded and the screen opens, so the Likes screen can
	 * read it.
	 */
	override fun onShowLikes(predictionListing: PredictionListing) {
		predictionViewModel.setListingState(predictionListing)
		likesViewModel.onGetLikes(predictionListing)
		navigate(Route.Likes)
	}

	override fun onShowFollowing(userProfile: UserProfile) {
		followersViewModel.onGetFollowing(userProfile.id)
		navigate(Route.Followers)
	}

	override fun onShowFollowers(userProfile: UserProfile) {
		followersViewModel.onGetFollowers(userProfile.id)
		navigate(Route.Followers)
	}

	override fun onShowBadges(badge: Badge) {
		navigate(Route.Badges)
	}

	/**
	 * Works out the prompt on the single-thread dispatcher and needs scope to be set. The first
	 * branch that matches wins, in this order: controlnet, example image, mask, init image, then
	 * the three fallbacks that reset to the default model.
	 */
	override fun onPromptChange(prompt: Prompt) {
		scope?.launch(singleThreadDispatcher) {
			val currentPrediction = predictionViewModel.prediction.value
			val models = modelsViewModel.models.value
			val updatedPrompt = when {
				// Gets one entry per Controlnet.MODELS item and sorts them. With no init image,
				// the base is the first listed model with the controlnet pipeline, otherwise
				// Model.controlNet. With an init image, the base is the controlnet image-to-image
				// equivalent.
				prompt.hasControlnet() -> {
					val controlnets = Controlnet.MODELS.map {
						prompt.getControlnet(it)
					}
					val controlnetList = controlnets.sortedWith(ControlnetComparator())
					val controlnetBase = when (prompt.init_image.isEmpty()) {
						true -> models.firstOrNull {
							it.model.pipeline == Model.pipelineControlnet
						}?.model ?: Model.controlNet
						else -> models.firstOrNull {
							it.model.pipeline == Model.pipelineControlNetImageToImage
						}?.model ?: Model.controlNetImage2Image
					}
					// The base model keeps its pipeline but takes its id and name from the
					// prompt's model. If the prompt was on img2img, it takes them from
					// promptAdjuster.defaultModel instead. Only model_data changes here, not
					// prompt.model.
					val model = when (prompt.model_data.pipeline == Model.pipelineImg2Img) {
						true -> {
							val defaultModel = promptAdjuster.defaultModel(models)
							controlnetBase.copy(
								model_id = defaultModel.model_id,
								model = defaultModel.model,
							)
						}
						else -> {
							controlnetBase.copy(
								model_id = prompt.model_data.model_id,
								model = prompt.model_data.model,
							)
						}
					}
					PromptAdjustment(
						prompt.copy(
							model_data = model,
							controlnets = controlnetList,
						)
					)
				}
				// An example image always switches to Model.paintByExample, whatever model was
				// chosen.
				prompt.example_image.isNotEmpty() -> {
					val paintByExample = Model.paintByExample
					PromptAdjustment(
						prompt.copy(
							model_data = paintByExample,
							model = paintByExample.model,
						)
					)
				}
				// Example: a mask on an img2img prompt moves to the first listed inpaint model, or
				// Model.inPainting if none is listed. A prompt already on the inpaint pipeline
				// stays as it is.
				prompt.mask_image.isNotEmpty() -> when (prompt.model_data.pipeline == Model.pileLineInpaint) {
					true -> PromptAdjustment(prompt)
					else -> {
						val inPainting = models.firstOrNull {
							it.model.pipeline == Model.pileLineInpaint
						}?.model ?: Model.inPainting
						PromptAdjustment(
							prompt.copy(
								model_data = inPainting,
								model = inPainting.model,
							)
						)
					}
				}
				// An init image keeps any of the three image-to-image pipelines. Any other
				// pipeline moves to the first listed img2img model, or Model.imageToImage.
				prompt.init_image.isNotEmpty() -> {
					when {
						prompt.model_data.pipeline == Model.pipelineImg2Img -> PromptAdjustment(prompt)
						prompt.model_data.pipeline == Model.pipelineDepthImg2Img -> PromptAdjustment(prompt)
						prompt.model_data.pipeline == Model.pipelineXLImg2Img -> PromptAdjustment(prompt)
						else -> {
							val img2img = models.firstOrNull {
								it.model.pipeline == Model.pipelineImg2Img
							}?.model ?: Model.imageToImage
							PromptAdjustment(
								prompt.copy(
									model_data = img2img,
									model = img2img.model,
								)
							)
						}
					}
				}
				// These cases are only reached when no image needed for that pipeline is set:
				// img2img without an init image, inpaint without a mask, or controlnet without
				// controlnet data. Each falls back to the default model.
				prompt.model_data.pipeline == Model.pipelineImg2Img && prompt.init_image.isEmpty() -> PromptAdjustment(
					prompt.copy(
						model_data = promptAdjuster.defaultModel(models)
					)
				)
				prompt.model_data.pipeline == Model.pileLineInpaint && prompt.mask_image.isEmpty() -> PromptAdjustment(
					prompt.copy(
						model_data = promptAdjuster.defaultModel(models)
					)
				)
				prompt.model_data.pipeline == Model.pipelineControlnet -> PromptAdjustment(
					prompt.copy(
						model_data = promptAdjuster.defaultModel(models)
					)
				)
				else -> PromptAdjustment(prompt)
			}
			// Example: stable-diffusion-2-1 or a depth img2img model with Square dimensions gets
			// the SquareLarge width and height. v1-5 or openjourney with SquareLarge gets Square.
			// Any other size or model is left alone.
			val result = updatedPrompt.prompt.let {
				when {
					// Swap between the two square sizes depending on the model
					(it.model == "stabilityai/stable-diffusion-2-1" || it.model_data.pipeline == Model.pipelineDepthImg2Img) && AspectRatio.isEqual(it, AspectRatio.Square) -> {
						PromptAdjustment(
							it.copy(
								width = AspectRatio.SquareLarge.width.toString(),
								height = AspectRatio.SquareLarge.height.toString(),
							)
						)
					}
					(it.model == "runwayml/stable-diffusion-v1-5" || it.model == "prompthero/openjourney") && AspectRatio.isEqual(it, AspectRatio.SquareLarge) -> PromptAdjustment(
						it.copy(
							width = AspectRatio.Square.width.toString(),
							height = AspectRatio.Square.height.toString(),
						)
					)
					else -> {
						PromptAdjustment(it)
					}

				}
			}
			// Writes the prediction only when the prompt really changed, so calls that change
			// nothing trigger no update.
			if (currentPrediction.prompt != result.prompt) {
				val prediction = currentPrediction.copy(
					prompt = result.prompt
				)
				predictionViewModel.updatePrediction(
					prediction
				)
			}
		}
	}

	/**
	 * Only Select has an effect; every other StyleAction is ignored. It runs on the same single
	 * thread as onPromptChange.
	 */
	override fun onStyleAction(styleAction: StyleAction) {
		scope?.launch(singleThreadDispatcher) {
			when (styleAction) {
				is StyleAction.Select -> {
					applyStyleTemplate(styleAction.style)
				}
				else -> Unit
			}
		}
	}

	/**
	 * A profile with an empty id is reported as an error, and no navigation happens.
	 */
	override fun onProfileView(userProfile: UserProfile) {
		when (userProfile.id.isNotEmpty()) {
			true -> {
				scope?.launch(Dispatchers.Default) {
					showProfile(userProfile)
				}
			}
			else -> {
				analyticsViewModel.reportError(
					IllegalArgumentException("User profile id is empty $userProfile")
				)
			}
		}

	}

	override fun onAuthAction(authAction: AuthAction) {
		authViewModel.onAuthAction(authAction)
	}

	override fun onAddPredictionStateChange(addPredictionState: PredictionState) {
		scope?.launch(Dispatchers.Default) {
			val oldState = listState.addPredictionState.value
			var newState = addPredictionState
			val options = newState.options
			// A toggle request flips visibility relative to the previous state
			if (options.toggle && options.visible) {
				// Example: if the earlier state was visible, a toggle request with visible=true
				// becomes visible=false and toggle=true. If it was hidden, the request becomes
				// visible=true and toggle=false.
				newState = when (oldState.options.visible) {
					true -> newState.copy(
						options = options.copy(
							visible = false,
							toggle = true,
						)
					)
					else -> newState.copy(
						options = options.copy(
							visible = true,
							toggle = false,
						)
					)
				}
			}
			listState.addPredictionState.emit(newState)
		}
	}

	override fun onPersonalFeedStateChange(personalFeedState: PersonalFeedState) {
		scope?.launch(Dispatchers.Default) {
			listState.personalFeedState.emit(personalFeedState)
		}
	}

	/**
	 * Every action is first sent to predictionActions, which reaches listState.onPredictionAction,
	 * and is then handled below by its type. Some branches call the view model at once, while
	 * others launch and need scope.
	 */
	override fun onPredictionAction(predictionAction: PredictionAction) {
		scope?.launch(Dispatchers.Default) {
			predictionActions.emit(predictionAction)
		}
		when (predictionAction) {
			is PredictionAction.Publish -> {
				predictionViewModel.publish(
					prediction = predictionAction.prediction,
					userId = predictionAction.userId,
				)
			}
			is PredictionAction.Revoke -> {
				predictionViewModel.revoke(
					prediction = predictionAction.prediction,
					userId = predictionAction.userId,
				)
			}
			is PredictionAction.Share -> {
				predictionViewModel.share(
					prediction = predictionAction.prediction,
				)
			}
			is PredictionAction.Download -> {
				predictionViewModel.download(
					prediction = predictionAction.prediction,
				)
			}
			is PredictionAction.Create -> {
				// The feed status is reset to Empty before the new prediction is requested.
				feedViewModel.setFeedStatus(FeedStatus.Empty)
				scope?.launch(Dispatchers.Default) {
					createPrediction(predictionAction, true)
				}
			}
			is PredictionAction.Edit -> {
				scope?.launch(Dispatchers.Default) {
					onPromptChange(predictionAction.prediction.prompt)
				}
				navigate(Route.Create)
			}
			is PredictionAction.Retry -> {
				// A retry builds a fresh Create with a new random seed. It opens the result screen
				// only when the retry did not come from an error.
				val action = PredictionAction.Create(
					predictionAction.prediction.prompt.randomSeed()
				)
				val showResult = !predictionAction.fromError
				feedViewModel.setFeedStatus(FeedStatus.Empty)
				scope?.launch(Dispatchers.Default) {
					createPrediction(action, showResult)
				}
			}
			is PredictionAction.Like -> {
				val prediction = predictionAction.prediction
				val like = predictionAction.like
				scope?.launch(Dispatchers.Default) {
					predictionViewModel.like(
						prediction,
						like,
					)
				}
			}
			is PredictionAction.Hide -> {
				predictionViewModel.hide(
					prediction = predictionAction.prediction,
					userId = predictionAction.userId,
				)
			}
			is PredictionAction.Show -> {
				predictionViewModel.show(
					prediction = predictionAction.prediction,
					userId = predictionAction.userId,
				)
			}
			is PredictionAction.Delete -> {
				predictionViewModel.delete(
					prediction = predictionAction.prediction,
					userId = predictionAction.userId,
				)
				// Deleting from the result screen moves to Create, because the prediction shown
				// there is gone.
				if (currentRoute.value == Route.PredictionResult) {
					navigate(Route.Create)
				}
			}
			is PredictionAction.View -> {
				// Navigation comes before the listing is set here, the opposite order to
				// onShowLikes.
				navigate(Route.PredictionView)
				predictionViewModel.setListingState(predictionAction.predictionListing)
			}
			is PredictionAction.Report -> {
				scope?.launch(Dispatchers.Default) {
					predictionViewModel.report(predictionAction)
				}
			}
			is PredictionAction.RemoveReport -> {
				scope?.launch(Dispatchers.Default) {
					predictionViewModel.removeReport(predictionAction)
				}
			}
			is PredictionAction.KeepNSFW -> {
				predictionViewModel.keepNsfw(
					prediction = predictionAction.prediction,
					userId = predictionAction.userId,
				)
				if (currentRoute.value == Route.PredictionResult) {
					navigate(Route.Feed)
				}
			}
			is PredictionAction.RatePrediction -> {
				predictionViewModel.rate(
					prediction = predictionAction.prediction,
					rating = predictionAction.rating,
					userId = predictionAction.userId,
				)
			}
			is PredictionAction.Select -> {
				scope?.launch(Dispatchers.Default) {
					// Appends the prediction to the current selection. Unselect uses list minus,
					// which drops only the first equal entry.
					listState.selectedPredictions.emit(listState.selectedPredictions.value + predictionAction.prediction)
				}
			}
			is PredictionAction.Unselect -> {
				scope?.launch(Dispatchers.Default) {
					listState.selectedPredictions.emit(listState.selectedPredictions.value - predictionAction.prediction)
				}
			}
			is PredictionAction.UnselectAll -> {
				scope?.launch(Dispatchers.Default) {
					listState.selectedPredictions.emit(emptyList())
				}
			}
			is PredictionAction.Bulk -> {
				scope?.launch(Dispatchers.Default) {
					predictionViewModel.bulkAction(predictionAction)
				}
			}
		}
	}

	override fun onFollowRequest(followRequest: FollowRequest) {
		scope?.launch(Dispatchers.Default) {
			actionFlow.emit(followRequest)
		}
	}

	/**
	 * Writes the preferences straight to preferencesViewModel, so unlike updatePreferences this
	 * does not run the terms check.
	 */
	override fun onDarkMode(darkMode: Boolean) {
		preferencesViewModel.run {
			update(preferences.value.copy(darkMode = darkMode))
		}
	}

	/**
	 * Saves first, then calls onTermsRequired whenever terms are not accepted. That means
	 * declineTerms always calls it.
	 */
	override fun updatePreferences(userPreferences: UserPreferences) {
		preferencesViewModel.update(userPreferences)
		if (!userPreferences.acceptedTerms) {
			onTermsRequired()
		}
	}

	/**
	 * The readiness callback is empty; compare validateToken, which waits for it.
	 */
	override fun requestValidationAd() {
		adViewModel.requestAd(
			onReady = {}
		)
	}

	override fun closePaywall() {
		scope?.launch {
			listState.paywallRequest.emit(null)
		}
	}

	override fun updateProfile(profile: UserProfile) {
		scope?.launch(Dispatchers.Default) {
			// Uses only the first value of currentUser, and then the collection ends.
			authViewModel.currentUser.take(1).collect { user ->
				profileViewModel.updateProfile(user, profile)
			}
		}
	}

	override fun reportError(e: Throwable) {
		analyticsViewModel.reportError(e)
	}

	/**
	 * With two or more entries, it pops the current route and then pops the one under it, which
	 * becomes the navigation target. Example: with [Feed, Profile], Profile is dropped and
	 * navigate(Feed) runs. With one entry or none, onBackFallback runs instead.
	 */
	override fun back() {
		val backStack = navigationViewModel.backStack
		when (backStack.size > 1) {
			true -> {
				backStack.removeLast()
				if (backStack.size > 0) {
					navigate(backStack.removeLast())
				}
			}
			else -> onBackFallback()
		}
	}

	/**
	 * The token is validated on the IO dispatcher, but only once the ad reports it is ready.
	 */
	override fun validateToken() {
		adViewModel.requestAd(
			onReady = {
				scope?.launch(Dispatchers.IO) {
					authViewModel.validateToken()
				}
			}
		)
	}

	override fun refreshToken() {
		authViewModel.refreshToken()
	}

	override fun setFeed(feedRequest: FeedRequest) {
		scope?.launch(Dispatchers.Default) {
			feedRequests.emit(feedRequest)
		}
	}

	override fun acceptTerms() {
		updatePreferences(
			userPreferences = preferencesViewModel.preferences.value.copy(
				acceptedTerms = true,
			)
		)
	}

	override fun declineTerms() {
		updatePreferences(
			userPreferences = preferencesViewModel.preferences.value.copy(
				acceptedTerms = false,
			)
		)
	}

	/**
	 * The first match wins. A local camera or gallery source gets its own route, and any other
	 * local type goes to Upload. A remote image is applied to the current prompt. Every other
	 * source goes to predictionViewModel.selectImage.
	 */
	override fun selectImage(imagelSelection: ImageSelection) {
		when {
			imagelSelection.imageSource == ImageSource.Local && imagelSelection.imageType == ImagePicker.Type.Camera -> {
				navigate(Route.Camera)
			}
			imagelSelection.imageSource == ImageSource.Local && imagelSelection.imageType == ImagePicker.Type.Gallery -> {
				navigate(Route.Gallery)
			}
			imagelSelection.imageSource == ImageSource.Local -> {
				navigate(Route.Upload)
			}
			// Reads the current prediction once and passes the prompt with the selection applied
			// through onPromptChange, so the model is switched to match the new image.
			imagelSelection.imageSource == ImageSource.Remote -> {
				scope?.launch(Dispatchers.Default) {
					predictionViewModel.prediction.take(1).collect { prediction ->
						onPromptChange(imagelSelection.applyTo(prediction.prompt))
					}
				}
			}
			else -> {
				predictionViewModel.selectImage(imagelSelection)
			}
		}
	}

}
