package app.lambda
