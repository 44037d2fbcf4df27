// Local stand-in for two backends the app talks to, over HTTPS on 127.0.0.1:6969 with the key start.sh makes
// (node built-ins only, state in memory):
// 1. Firebase's sign-in service as the Firebase 2.x client calls it (/v2/<namespace>/...). It keeps accounts
//    and hands out unsigned JWTs that firebase-server (started without a secret) accepts.
// 2. The app's API server: /register/, /login/ and /api/v_gs/* (form posts, JSON answers). It keeps users,
//    tokens and chat group members; pushes to other devices are only recorded (GET /api/v_gs/pushes lists them).
'use strict';
const https = require('https');
const fs = require('fs');
const crypto = require('crypto');

const accounts = {};  // email -> {password, uid}
let nextUid = 1;
const users = {};     // uidUser -> {username, email, passwordBrow, gender, gcmID}
const tokens = {};    // access_token -> uidUser
const groups = {};    // idChatGroup -> {uidUser: gcmID}
const pushes = [];

function b64(o) {
    return Buffer.from(JSON.stringify(o)).toString('base64url');
}

function signIn(uid, provider, extra) {
    const iat = Math.floor(Date.now() / 1000);
    const auth = {uid: uid, provider: provider};
    const res = {token: b64({typ: 'JWT', alg: 'none'}) + '.' + b64({v: 0, iat: iat, d: auth}) + '.',
        uid: uid, provider: provider, auth: auth, expires: iat + 86400};
    res[provider] = extra;
    return res;
}

function authError(code, message) {
    return {error: {code: code, message: message}};
}

function auth(method, path, p) {
    const validEmail = /^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(p.email || '');
    const acc = accounts[(p.email || '').toLowerCase()];
    let m;
    if (path === 'auth/password') {
        if (!validEmail) return authError('INVALID_EMAIL', 'The specified email address is invalid.');
        if (!acc) return authError('INVALID_USER', 'The specified user does not exist.');
        if (acc.password !== p.password) return authError('INVALID_PASSWORD', 'The specified password is incorrect.');
        return signIn(acc.uid, 'password', {email: p.email});
    }
    if (path === 'auth/facebook/token') {
        if (!p.access_token) return authError('INVALID_CREDENTIALS', 'No access token given.');
        const id = String(parseInt(crypto.createHash('sha1').update(p.access_token).digest('hex').slice(0, 12), 16));
        return signIn('facebook:' + id, 'facebook', {id: id, accessToken: p.access_token});
    }
    if (path === 'users' && method === 'POST') {
        if (!validEmail) return authError('INVALID_EMAIL', 'The specified email address is invalid.');
        if (acc) return authError('EMAIL_TAKEN', 'The specified email address is already in use.');
        const uid = 'simplelogin:' + nextUid++;
        accounts[p.email.toLowerCase()] = {password: p.password, uid: uid};
        return {uid: uid};
    }
    if ((m = /^users\/([^/]+)\/password$/.exec(path)) && method === 'POST') {
        if (!accounts[decodeURIComponent(m[1]).toLowerCase()]) return authError('INVALID_USER', 'The specified user does not exist.');
        return {};
    }
    return null;
}

function answer(ok, resultType, result, extra) {
    return Object.assign({status: ok ? 'ok' : 'error', resultType: resultType, result: result}, extra);
}

function record(type, to, gcmID, p) {
    pushes.push({type: type, to: to, gcmID: gcmID, data: p});
}

function api(path, p) {
    const need = {
        '/register/': ['uidUser', 'passwordBrow'],
        '/login/': ['uidUser', 'passwordBrow'],
        '/api/v_gs/pushChatOne': ['access_token', 'uidUser', 'uidUserFriend'],
        '/api/v_gs/pushNotifAll': ['access_token', 'uidUser', 'idChatGroup'],
        '/api/v_gs/addUserToGroup': ['access_token', 'uidUser', 'idChatGroup']
    }[path];
    if (!need) return null;
    if (need.some(function (k) { return !p[k]; })) return answer(false, 14, 'empty request');
    if (p.access_token && tokens[p.access_token] !== p.uidUser) return answer(false, 17, 'token invalid');
    const u = users[p.uidUser];
    switch (path) {
        case '/register/':
            if (u) return answer(false, 15, 'user already exists');
            users[p.uidUser] = {username: p.username, email: p.email, passwordBrow: p.passwordBrow, gender: p.gender, gcmID: p.gcmID};
            return answer(true, 0, 'user registered');
        case '/login/':
            if (!u || u.passwordBrow !== p.passwordBrow) return answer(false, 12, 'wrong user or password');
            const token = crypto.randomBytes(16).toString('hex');
            tokens[token] = p.uidUser;
            return answer(true, 1, 'logged in', {token: token});
        case '/api/v_gs/pushChatOne':
            record('chat', p.uidUserFriend, users[p.uidUserFriend] ? users[p.uidUserFriend].gcmID : null, p);
            return answer(true, 2, 'push sent');
        case '/api/v_gs/addUserToGroup':
            (groups[p.idChatGroup] = groups[p.idChatGroup] || {})[p.uidUser] = p.gcmID || '';
            return answer(true, 4, 'user added to group');
        case '/api/v_gs/pushNotifAll':
            const members = groups[p.idChatGroup];
            if (!members) return answer(false, 18, 'group not found');
            const to = Object.keys(members).filter(function (uid) { return uid !== p.uidUser; });
            to.forEach(function (uid) { record('group', uid, members[uid], p); });
            return answer(true, 2, 'push sent to ' + to.length);
    }
}

https.createServer({pfx: fs.readFileSync(__dirname + '/.run/server.p12'), passphrase: 'changeit'}, function (req, res) {
    let body = '';
    req.on('data', function (d) { body += d; });
    req.on('end', function () {
        const url = new URL(req.url, 'http://localhost');
        const p = Object.fromEntries(url.searchParams);
        Object.assign(p, Object.fromEntries(new URLSearchParams(body)));
        const m = /^\/v2\/[^/]+\/(.+)$/.exec(url.pathname);
        const out = m ? auth(req.method, m[1], p)
            : url.pathname === '/api/v_gs/pushes' ? pushes : api(url.pathname, p);
        console.log(req.method, url.pathname, out ? JSON.stringify(out).slice(0, 200) : 404);
        res.writeHead(out ? 200 : 404, {'Content-Type': 'application/json'});
        res.end(out ? JSON.stringify(out) : '{}');
    });
}).listen(process.env.PORT || 6969, '127.0.0.1');
