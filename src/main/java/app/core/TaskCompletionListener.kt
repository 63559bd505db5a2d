/*
 * Hands a Play services Task's completion to a waiter chosen by kind. Kinds 0 to 5 resume a
 * CancellableContinuation with a Result, and any other kind counts down a CountDownLatch. Each
 * branch casts target without a check, so target's type must match its kind or a
 * ClassCastException is thrown. Kinds 2 to 4 read the task result as a Firebase AuthResult, and
 * kind 5 reads it as a BeginSignInResult.
 */
package app.core

import android.content.IntentSender
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.telvorix.alledor.domain.use_case.resumeIfActive
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.CountDownLatch

/**
 * One listener instance serves one kind. The caller creates it with the continuation or latch it
 * should release and attaches it to the task.
 */
class TaskCompletionListener<T>(
    private val target: Any,
    private val kind: Int,
) : OnCompleteListener<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<T>) {
        when (kind) {
            // Resumes with success whatever the task's outcome, so the caller learns only that the
            // task finished.
            0 -> (target as CancellableContinuation<Result<Unit>>).resumeIfActive(Result.success(Unit))
            1 -> {
                // The task's own result or exception is passed through unchanged.
                val cont = target as CancellableContinuation<Result<T>>
                if (task.isSuccessful) {
                    cont.resumeIfActive(Result.success(task.result))
                } else {
                    val e = task.exception!!
                    cont.resumeIfActive(Result.failure(e))
                }
            }
            2 -> {
                val cont = target as CancellableContinuation<Result<FirebaseUser>>
                if (task.isSuccessful) {
                    // On success, a verification email is sent to the new user before resuming
                    // with that user. The task returned by sendEmailVerification is not awaited.
                    val result = task.result as com.google.firebase.auth.AuthResult?
                    val user = result?.user
                    if (user != null) {
                        val auth = FirebaseAuth.getInstance()
                        user.sendEmailVerification()
                        cont.resumeIfActive(Result.success(user))
                    }
                } else {
                    val e = task.exception!!
                    cont.resumeIfActive(Result.failure(e))
                }
            }
            3 -> {
                val cont = target as CancellableContinuation<Result<SignInResult>>
                // Same as kind 4 below, except that the third SignInResult argument is true. The
                // user is null when the AuthResult is.
                if (task.isSuccessful) {
                    val signInResult = SignInResult(
                        (task.result as com.google.firebase.auth.AuthResult?)?.user,
                        null,
                        true,
                    )
                    cont.resumeIfActive(Result.success(signInResult))
                } else {
                    // A failed task that carries no exception still resumes, with a generic
                    // failure message instead.
                    if (task.exception != null) {
                        val e = task.exception!!
                        val failureResult: Result<SignInResult> = Result.failure(e)
                        cont.resumeIfActive(failureResult)
                    } else {
                        val failureResult: Result<SignInResult> =
                            Result.failure(Exception("Failed to link with google credential"))
                        cont.resumeIfActive(failureResult)
                    }
                }
            }
            4 -> {
                val cont = target as CancellableContinuation<Result<SignInResult>>
                if (task.isSuccessful) {
                    cont.resumeIfActive(
                        Result.success(
                            SignInResult(
                                (task.result as com.google.firebase.auth.AuthResult?)?.user,
                                null,
                                false,
                            ),
                        ),
                    )
                } else {
                    if (task.exception != null) {
                        val e = task.exception!!
                        val failureResult: Result<SignInResult> = Result.failure(e)
                        cont.resumeIfActive(failureResult)
                    } else {
                        val failureResult: Result<SignInResult> =
                            Result.failure(Exception("Failed to link with google credential"))
                        cont.resumeIfActive(failureResult)
                    }
                }
            }
            5 -> {
                val cont = target as CancellableContinuation<Result<IntentSender?>>
                if (task.isSuccessful) {
                    // A successful task can still resume with a null sender when the result or its
                    // pending intent is absent.
                    val sender = (task.result as com.google.android.gms.auth.api.identity.BeginSignInResult?)?.pendingIntent?.intentSender
                    cont.resumeIfActive(Result.success(sender))
                } else {
                    if (task.exception != null) {
                        val e = task.exception!!
                        cont.resumeIfActive(Result.failure(e))
                    } else {
                        val failureResult: Result<IntentSender?> =
                            Result.failure(Exception("Failed to sign in with google"))
                        cont.resumeIfActive(failureResult)
                    }
                }
            }
            else -> {
                (target as CountDownLatch).countDown()
            }
        }
    }
}
